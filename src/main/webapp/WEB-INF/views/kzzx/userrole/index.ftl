<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户角色</title></head>
<body><h1>用户角色</h1></body>
</html>
