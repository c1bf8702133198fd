<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色人员</title></head>
<body><h1>角色人员</h1></body>
</html>
