<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>打印配置编辑</title></head>
<body><h1>打印配置编辑</h1></body>
</html>
